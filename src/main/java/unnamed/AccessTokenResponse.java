package unnamed;

/**
 * The GetAccessToken reply as the login screen names it.
 */
public class AccessTokenResponse extends TokenResponse {
}
