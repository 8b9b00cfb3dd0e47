package soldafen.nginx.annularlight.event
