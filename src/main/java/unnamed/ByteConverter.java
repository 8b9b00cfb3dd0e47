/*
 * Converts between ints and byte arrays in big-endian order (most significant byte first) and
 * little-endian order. The readers combine 2 or 4 bytes, starting at index 0 or at a given offset.
 * The writers return new 2- or 4-byte arrays.
 */
package unnamed;

public class ByteConverter {
	/**
	 * Reads b[0..3] as big-endian, shifting b[0] by 24 and b[3] by 0, so {0,0,1,2} gives 258.
	 * Masking each byte with 0xFF stops a negative byte from sign-extending. A first byte of 0x80
	 * or more yields a negative int.
	 */
	public static int byteArray2IntStartByBig(byte[] b){
		int value=0;
		for(int i = 0; i < 4; i++) {
			int shift= (4 - 1 - i) * 8;
			value +=(b[i] & 0x000000FF) << shift;//往高位游
		}
		return value;
	}
	public static int byteArray2IntStartByBig(byte[] b,int givenOffset){
		int value=0;
		for(int i = 0; i < 4; i++) {
			int shift= (4 - 1 - i) * 8;
			value +=(b[i+givenOffset] & 0x000000FF) << shift;//往高位游
		}
		return value;
	}
	/**
	 * In the little-endian read, b[givenOffset] is the lowest byte, so {2,1,0,0} gives 258.
	 */
	public static int byteArray2IntStartBySmall(byte[] b,int givenOffset){
		int value=0;
		for(int i = 0; i < 4; i++) {
			int shift= i * 8;
			value +=(b[i+givenOffset] & 0xFF) << shift;//往高位游
		}
		return value;
	}
	/**
	 * A two-byte big-endian read always returns a value from 0 to 65535.
	 */
	public static int byte2Array2IntStartByBig(byte[] b){
		int value=0;
		for(int i = 0; i < 2; i++) {
			int shift= (2 - 1 - i) * 8;
			value +=(b[i] & 0x000000FF) << shift;//往高位游
		}
		return value;
	}
	public static int byte2Array2IntStartByBig(byte[] b,int givenOffset){
		int value=0;
		for(int i = 0; i < 2; i++) {
			int shift= (2 - 1 - i) * 8;
			value +=(b[i+givenOffset] & 0x000000FF) << shift;//往高位游
		}
		return value;
	}
	public static int byte2Array2IntStartBySmall(byte[] b,int givenOffset){
		int value=0;
		for(int i = 0; i < 2; i++) {
			int shift= i * 8;
			value +=(b[i+givenOffset] & 0xFF) << shift;//往高位游
		}
		return value;
	}
	/**
	 * Keeps only the low 16 bits, high byte first, so 258 gives {1, 2}.
	 */
	public static byte[] int22ByteArray(int i){
		byte[] targets = new byte[2];
		targets[1] = (byte) (i & 0xFF);
		targets[0] = (byte) (i >> 8 & 0xFF);
		return targets;
	}
	public static int byte2Array2Int(byte a,byte b){
		return (a&0xff)<<8&0xff00|b&0xff;
	}
	public static byte[] int2ByteArray(int i){
		byte[] targets = new byte[4];
		targets[3] = (byte) (i & 0xFF);
		targets[2] = (byte) (i >> 8 & 0xFF);
		targets[1] = (byte) (i >> 16 & 0xFF);
		targets[0] = (byte) (i >> 24 & 0xFF);
		return targets;
	}
	/**
	 * This is the little-endian counterpart of int2ByteArray: 258 gives {2, 1, 0, 0}.
	 */
	public static byte[] int2ByteArray2(int i){
		byte[] targets = new byte[4];
		targets[0] = (byte) (i & 0xFF);
		targets[1] = (byte) (i >> 8 & 0xFF);
		targets[2] = (byte) (i >> 16 & 0xFF);
		targets[3] = (byte) (i >> 24 & 0xFF);
		return targets;
	}
}
