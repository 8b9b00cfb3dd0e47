// Placeholder for the User entity (another part), built only while the real entity is out of the build.
package soldafen.nginx.annularlight.entity;

public class User {
}
