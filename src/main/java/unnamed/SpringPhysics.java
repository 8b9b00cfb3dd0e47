/*
 * Spring model: acceleration from the current state, and a test for rest.
 */
package unnamed;

interface SpringPhysics {
    float getAcceleration(float position, float velocity);

    boolean isAtEquilibrium(float position, float velocity);
}
