/*
 * Base64-style encoder over a 64-character alphabet. Each full group of three input bytes becomes
 * four characters, and any one or two bytes left over go to encodeTail.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.CheckForNull;

final class StandardBaseEncoding extends AlphabetEncoding {
    StandardBaseEncoding(String name, String alphabetChars, @CheckForNull Character padChar) {
        this(new EncodingAlphabet(name, alphabetChars.toCharArray()), padChar);
    }

    /**
     * 构造BaseEncoding实例,参数alphabet用于的base单元对应的编码字符表
     */
    private StandardBaseEncoding(EncodingAlphabet alphabet, @CheckForNull Character padChar) {
        super(alphabet, padChar);
        // Rejects any alphabet whose length is not 64, because each output character is picked by
        // a 6-bit index.
        ArgumentChecks.checkArgument(EncodingAlphabet.chars(alphabet).length == 64);
    }


    /**
     * 将src byte数组中前len个byte数据经过base64编码后写入到target字符流中
     */
    @Override
    final void encodeChunk(Appendable target, byte[] src, int off, int len) throws IOException {
        ArgumentChecks.checkPositionIndexes(0, len, src.length);
        int i = 0;
        for (int remaining = len; remaining >= 3; remaining -= 3) {
            // Packs three bytes into 24 bits. For the bytes 0x01 0x02 0x03, bits is 0x010203 and
            // the four 6-bit indexes are 0, 16, 8 and 3.
            int bits = (src[i++] & 0xFF) << 16 | (src[i++] & 0xFF) << 8 | (src[i++] & 0xFF);
            target.append(alphabet.encode(bits >>> 18));
            target.append(alphabet.encode((bits >>> 12) & 0x3F));
            target.append(alphabet.encode((bits >>> 6) & 0x3F));
            target.append(alphabet.encode(bits & 0x3F));
        }
        // With len 5, one full group is written and the remaining two bytes go to encodeTail.
        if (i < len) {
            encodeTail(target, src, i, len - i);
        }
    }

    /**
     * 以给定的alphabet和padChar创建新的编码实例
     */
    @Override
    final ByteEncoding withAlphabet(EncodingAlphabet alphabet, @CheckForNull Character padChar) {
        return new StandardBaseEncoding(alphabet, padChar);
    }
}
