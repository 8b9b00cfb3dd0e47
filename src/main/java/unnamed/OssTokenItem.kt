/*
 * Gson model of an object-storage token response. Each field is read from the JSON key of the same
 * name. String fields stay null when their key is absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class OssTokenItem {
    @SerializedName("stsToken")
    var stsToken: String? = null

    @SerializedName("accessKeyId")
    var accessKeyId: String? = null

    @SerializedName("accessKeySecret")
    var accessKeySecret: String? = null

    @SerializedName("endpoint")
    var endpoint: String? = null

    @SerializedName("bucketName")
    var bucketName: String? = null

    @SerializedName("bucketDomain")
    var bucketDomain: String? = null

    /**
     * Declared as Number and 0 when the key is missing, so callers must convert it, for example
     * with toLong().
     */
    @SerializedName("expirationTime")
    var expirationTime: Number = 0

    /**
     * Prints every field, including accessKeySecret, and shows null fields as null.
     */
    override fun toString(): String {
        return "OssTokenItemObject{" +
                "stsToken=" + stsToken +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", bucketDomain='" + bucketDomain + '\'' +
                ", expirationTime=" + expirationTime +
                '}'
    }
}
