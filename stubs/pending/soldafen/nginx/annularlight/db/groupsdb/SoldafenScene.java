// Placeholder for SoldafenScene (storage part), built only while the real entity is out of the build.
package soldafen.nginx.annularlight.db.groupsdb;

public class SoldafenScene {
}
