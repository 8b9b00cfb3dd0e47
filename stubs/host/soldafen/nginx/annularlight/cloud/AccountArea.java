// Stand-in for the app's cloud server: the account area (Login/...): accounts, mailed codes, tokens.
package soldafen.nginx.annularlight.cloud;

import static soldafen.nginx.annularlight.cloud.CloudServer.result;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import soldafen.nginx.annularlight.cloud.CloudServer.Call;
import soldafen.nginx.annularlight.cloud.CloudServer.Reply;
import unnamed.PasswordUtils;

/**
 * Codes as the app's screens read them: 200 done; Login 201 (signed in by code, no password yet),
 * 404 wrong password or code, 405 no such account, 406 token missing or expired; MailVerification
 * 404 wrong code, 405 expired, 406 none sent; ChangePwd 404 wrong current password, 405 bad new one.
 * A changed email: MailVerification proves a new address (no account holds it), and the next call that
 * names that address with a session's token ({@link #follow}) moves the session's account to it.
 */
public final class AccountArea implements CloudServer.Area {
    public static final long TOKEN_LIFETIME = 2 * 60 * 60 * 1000L;
    public static final long CODE_LIFETIME = 10 * 60 * 1000L;

    static final class Account {
        String email;
        final int networkId;
        String password;
        String nickName;
        String gender = "";
        String birthday = "";
        String loginMethod = "email";
        String headIcon = "";
        Integer jobId;
        Integer countryId;
        long deleteConfirmedUntil;

        Account(String email, int networkId) {
            this.email = email;
            this.networkId = networkId;
        }
    }

    static final class Token {
        final String email;
        final String clientId;
        final long expiresAt;

        Token(String email, String clientId, long expiresAt) {
            this.email = email;
            this.clientId = clientId;
            this.expiresAt = expiresAt;
        }
    }

    static final class Code {
        final String code;
        final long expiresAt;

        Code(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final CloudServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private int nextNetworkId = 1;

    AccountArea(CloudServer server) {
        this.server = server;
    }

    /** Whether the email has an account (tests and the start read it). */
    public synchronized boolean hasAccount(String email) {
        return accounts.containsKey(email.toLowerCase());
    }

    /** Makes an account with a password, as a finished sign-up leaves it (the start and tests use it). */
    public synchronized void register(String email, String password) {
        Account account = accounts.get(email.toLowerCase());
        (account != null ? account : create(email.toLowerCase())).password = password;
    }

    /** The account (email) of a valid token, or null: the other areas keep their data per account. */
    public synchronized String emailOf(String token) {
        Token found = tokens.get(token);
        return found != null && found.expiresAt > server.now() && accounts.containsKey(found.email) ? found.email : null;
    }

    /**
     * A call naming a verified new address with a valid session's token (the app's own copy already
     * took the address): the session's account, its tokens and its data move to that address.
     */
    public void follow(Call call) {
        String email = call.param("emailName").toLowerCase();
        // the data's lock first, as DataArea.handle takes them (it asks emailOf)
        synchronized (server.data) {
            synchronized (this) {
                Token session = tokens.get(call.param("AccessToken"));
                if (session == null || session.expiresAt <= server.now() || session.email.equals(email)
                        || !accounts.containsKey(session.email) || accounts.containsKey(email) || !verified.remove(email)) {
                    return;
                }
                Account account = accounts.remove(session.email);
                account.email = email;
                accounts.put(email, account);
                tokens.replaceAll((key, token) -> token.email.equals(session.email) ? new Token(email, token.clientId, token.expiresAt) : token);
                server.data.moveAccount(session.email, email);
            }
        }
    }

    @Override
    public synchronized Reply handle(Call call) {
        String email = call.param("emailName").toLowerCase();
        Account account = accounts.get(email);
        switch (call.action) {
            case "GetAccessToken":
                return Reply.json(email.isEmpty() ? result("405", false, "emailName missing", "")
                        : result("200", true, "OK", tokenData(issueToken(email, call.param("ClientId")), email, call.param("ClientId"))));
            case "TokenIsValid":
                return Reply.json(tokenValid(call, email) ? result("200", true, "token valid", "valid")
                        : result("406", false, "token invalid or expired", ""));
            case "GetVerificationCode":
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return Reply.json(result("404", false, "email address invalid", ""));
                }
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(email, new Code(code, server.now() + CODE_LIFETIME));
                server.send(email, "verification code", code);
                return Reply.json(result("200", true, "code sent", ""));
            case "MailVerification": {
                String check = checkCode(email, call.param("VerificationCode"));
                if (check == null && account == null) {
                    verified.add(email);
                }
                return Reply.json(check == null ? result("200", true, "code valid", "")
                        : result(check, false, "verification code " + ("406".equals(check) ? "not sent" : "404".equals(check) ? "wrong" : "expired"), ""));
            }
            case "Login":
                return Reply.json(login(call, email, account));
            case "LoginByGoogle": {
                if (email.isEmpty() || call.param("IdToken").isEmpty()) {
                    return Reply.json(result("405", false, "Google id token missing", ""));
                }
                if (account == null) {
                    account = create(email);
                    account.loginMethod = "google";
                }
                String token = issueToken(email, call.param("ClientId"));
                return Reply.json(result("200", true, "OK", userData(account, token)));
            }
            case "ResetPwd": {
                if (account == null) {
                    return Reply.json(result("404", false, "no such account", ""));
                }
                if (checkCode(email, call.param("VerificationCode")) != null) {
                    return Reply.json(result("405", false, "verification code invalid", ""));
                }
                if (call.param("NewPwd").isEmpty()) {
                    return Reply.json(result("407", false, "password empty", ""));
                }
                codes.remove(email);
                account.password = call.param("NewPwd");
                return Reply.json(result("200", true, "password set", ""));
            }
            case "ChangePwd":
                if (account == null || account.password == null || !account.password.equals(call.param("OldPwd"))) {
                    return Reply.json(result("404", false, "current password incorrect", ""));
                }
                if (call.param("NewPwd").isEmpty()) {
                    return Reply.json(result("405", false, "parameter error", ""));
                }
                account.password = call.param("NewPwd");
                return Reply.json(result("200", true, "password changed", ""));
            case "ChangeUserInfo":
                return Reply.json(changeInfo(call, account));
            case "UploadAvatar": {
                if (account == null) {
                    return Reply.json(result("404", false, "no such account", ""));
                }
                byte[] image;
                try {
                    image = Base64.getMimeDecoder().decode(call.param("imageData"));
                } catch (IllegalArgumentException e) {
                    image = new byte[0];
                }
                if (image.length == 0) {
                    return Reply.json(result("405", false, "image missing", ""));
                }
                String name = account.networkId + "-" + (avatars.size() + 1) + ".jpg";
                avatars.put(name, image);
                account.headIcon = call.baseUrl + "/appserver/Login/Avatar/" + name;
                return Reply.json(result("200", true, "avatar saved", account.headIcon));
            }
            case "Avatar": {
                byte[] image = avatars.get(call.rest);
                return image == null ? Reply.notFound() : Reply.bytes("image/jpeg", image);
            }
            case "showAi":
                // the AI assistant is for accounts: a guest or an unknown address gets 0
                return Reply.json(result("200", true, "OK", account != null ? 1 : 0));
            case "GetUserInfo":
                return Reply.json(account == null ? result("404", false, "no such account", "") : result("200", true, "OK", userData(account, null)));
            case "IsSetPassword":
                return Reply.json(account == null ? result("404", false, "no such account", "")
                        : result("200", account.password != null, "OK", String.valueOf(account.password != null)));
            case "SignOut":
                tokens.remove(call.param("AccessToken"));
                return Reply.json(result("200", true, "signed out", ""));
            case "LogoutVerification": {
                if (account == null) {
                    return Reply.json(result("404", false, "no such account", ""));
                }
                if (checkCode(email, call.param("VerificationCode")) != null) {
                    return Reply.json(result("405", false, "verification code invalid", ""));
                }
                codes.remove(email);
                account.deleteConfirmedUntil = server.now() + CODE_LIFETIME;
                String deadline = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(account.deleteConfirmedUntil));
                return Reply.json(result("200", true, "confirm deletion before the deadline", deadline));
            }
            case "LogoutUser":
                if (account == null) {
                    return Reply.json(result("404", false, "no such account", ""));
                }
                if (account.deleteConfirmedUntil < server.now()) {
                    return Reply.json(result("405", false, "deletion not verified", ""));
                }
                accounts.remove(email);
                tokens.values().removeIf(token -> token.email.equals(email));
                return Reply.json(result("200", true, "account deleted", ""));
            default:
                return Reply.notFound();
        }
    }

    private Map<String, Object> login(Call call, String email, Account account) {
        if (!tokenValid(call, email)) {
            return result("406", false, "token invalid or expired", "");
        }
        String code = call.param("VerificationCode");
        if (!code.isEmpty()) {
            if (checkCode(email, code) != null) {
                return result("404", false, "verification code invalid", "");
            }
            if (account == null) {
                account = create(email);
            }
            return result(account.password == null ? "201" : "200", true, "OK", userData(account, call.param("AccessToken")));
        }
        if (account == null) {
            return result("405", false, "account not registered", "");
        }
        if (account.password == null || !account.password.equals(call.param("Pwd"))) {
            return result("404", false, "email or password incorrect", "");
        }
        return result("200", true, "OK", userData(account, call.param("AccessToken")));
    }

    private Map<String, Object> changeInfo(Call call, Account account) {
        if (account == null) {
            return result("404", false, "no such account", "");
        }
        boolean changed = false;
        for (Map.Entry<String, String> entry : call.params.entrySet()) {
            String value = entry.getValue().trim();
            switch (entry.getKey()) {
                case "nickName":
                    account.nickName = value;
                    break;
                case "Gender":
                    account.gender = value;
                    break;
                case "Birthday":
                    account.birthday = value;
                    break;
                case "jobId":
                    account.jobId = value.isEmpty() ? null : Integer.valueOf(value);
                    break;
                case "countryId":
                    account.countryId = value.isEmpty() ? null : Integer.valueOf(value);
                    break;
                default:
                    continue;
            }
            changed = true;
        }
        return changed ? result("200", true, "user info saved", "") : result("405", false, "nothing to change", "");
    }

    private Account create(String email) {
        Account account = new Account(email, nextNetworkId++);
        accounts.put(email, account);
        return account;
    }

    private String issueToken(String email, String clientId) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), new Token(email, clientId, server.now() + TOKEN_LIFETIME));
        return token.toString();
    }

    private boolean tokenValid(Call call, String email) {
        Token token = tokens.get(call.param("AccessToken"));
        return token != null && token.email.equals(email) && token.expiresAt > server.now();
    }

    /** null when the code is the last one mailed and still valid, else the failure code. */
    private String checkCode(String email, String given) {
        Code code = codes.get(email);
        if (code == null) {
            return "406";
        }
        if (!code.code.equals(given)) {
            return "404";
        }
        return code.expiresAt > server.now() ? null : "405";
    }

    private Map<String, Object> tokenData(String token, String email, String clientId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("AccessToken", token);
        data.put("TokenType", "bearer");
        data.put("ExpiresIn", TOKEN_LIFETIME / 1000);
        data.put("ClientId", clientId);
        data.put("Email", email);
        data.put("ID", tokens.size());
        data.put("IsValid", 1);
        data.put("CreateDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(server.now())));
        return data;
    }

    private Map<String, Object> userData(Account account, String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("UserID", account.email);
        data.put("MailName", account.email);
        data.put("DesPwd", account.password == null ? "" : desPwd(account.password));
        data.put("NickName", account.nickName);
        data.put("Gender", account.gender);
        data.put("Birthday", account.birthday);
        data.put("LoginMethod", account.loginMethod);
        data.put("NetWorkID", String.valueOf(account.networkId));
        data.put("HeadIcon", account.headIcon);
        data.put("JobId", account.jobId);
        data.put("CountryId", account.countryId);
        data.put("AccessToken", token);
        return data;
    }

    private static String desPwd(String password) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PasswordUtils.KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
