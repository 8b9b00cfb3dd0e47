// Stand-in for the app's cloud server: the OSS-style file store (temporary STS keys, objects put and got by the Aliyun OSS client).
package soldafen.nginx.annularlight.cloud;

import static soldafen.nginx.annularlight.cloud.CloudServer.result;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import soldafen.nginx.annularlight.cloud.CloudServer.Call;
import soldafen.nginx.annularlight.cloud.CloudServer.Reply;

/**
 * Oss/GetOssToken (AccessToken) gives an account temporary keys: {respCode "0", resultData:
 * {stsToken, accessKeyId, accessKeySecret, endpoint, bucketName, bucketDomain, expirationTime}};
 * "90001" when the token is invalid. The endpoint is this server's address, so the OSS client asks
 * for objects path-style: PUT/GET/HEAD/DELETE /BUCKET/KEY with the STS token in
 * x-oss-security-token; a missing or expired key gets 403, a missing object 404, as OSS answers.
 */
public final class OssArea implements CloudServer.Area {
    /**
     * Hands out random STS tokens that expire KEY_LIFETIME after they are issued, by the server's
     * clock, and keeps objects in a map keyed by the call's action and rest. A PUT, GET, HEAD or
     * DELETE goes through whenever its x-oss-security-token header names an unexpired token.
     */
    public static final String BUCKET = "annularlight-oss";
    public static final long KEY_LIFETIME = 60 * 60 * 1000L;

    private final CloudServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> stsTokens = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();

    OssArea(CloudServer server) {
        this.server = server;
    }

    /** A stored object, or null. */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    @Override
    public synchronized Reply handle(Call call) {
        if (call.area.equalsIgnoreCase("Oss")) {
            return call.action.equals("GetOssToken") ? token(call) : Reply.notFound();
        }
        String key = call.rest.isEmpty() ? call.action : call.action + "/" + call.rest;
        // Only the security token is checked here. The request's Authorization signature, made
        // with the accessKeyId and accessKeySecret that token() returns, is never verified,
        // whereas OSS refuses a request whose signature does not match.
        Long expires = stsTokens.get(call.header("x-oss-security-token"));
        if (expires == null || expires < server.now()) {
            return error(403, "InvalidAccessKeyId", "The security token is missing or expired.");
        }
        switch (call.method) {
            case "PUT": {
                objects.put(key, call.body);
                Reply reply = Reply.bytes("application/xml", new byte[0]);
                reply.headers.put("ETag", "\"" + md5(call.body) + "\"");
                reply.headers.put("x-oss-request-id", Long.toHexString(random.nextLong()));
                return reply;
            }
            case "GET":
            case "HEAD": {
                byte[] object = objects.get(key);
                if (object == null) {
                    return error(404, "NoSuchKey", "The specified key does not exist.");
                }
                Reply reply = Reply.bytes("application/octet-stream", object);
                reply.headers.put("ETag", "\"" + md5(object) + "\"");
                reply.headers.put("x-oss-request-id", Long.toHexString(random.nextLong()));
                return reply;
            }
            case "DELETE":
                objects.remove(key);
                return Reply.bytes("application/xml", new byte[0]);
            default:
                return error(405, "MethodNotAllowed", call.method);
        }
    }

    private Reply token(Call call) {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (server.accounts.emailOf(call.param("AccessToken")) == null) {
            reply.putAll(result("406", false, "token invalid or expired", null));
            reply.put("respCode", "90001");
            return Reply.json(reply);
        }
        String sts = hex(24);
        long expires = server.now() + KEY_LIFETIME;
        stsTokens.put(sts, expires);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("stsToken", sts);
        item.put("accessKeyId", "STS." + hex(8));
        item.put("accessKeySecret", hex(16));
        item.put("endpoint", call.baseUrl);
        item.put("bucketName", BUCKET);
        item.put("bucketDomain", call.baseUrl.replaceFirst("^https?://", "") + "/" + BUCKET);
        item.put("expirationTime", expires);
        reply.putAll(result("200", true, "OK", null));
        reply.put("respCode", "0");
        reply.put("resultData", item);
        return Reply.json(reply);
    }

    private static Reply error(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>0</RequestId><HostId>" + BUCKET + "</HostId></Error>";
        Reply reply = Reply.status(status, xml);
        reply.headers.put("Content-Type", "application/xml");
        return reply;
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder text = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                text.append(String.format("%02X", b));
            }
            return text.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
