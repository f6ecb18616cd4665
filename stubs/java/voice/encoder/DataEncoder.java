// Stands in for the voice.encoder sound-wave library: turns Wi-Fi credentials into a line of tone
// symbols for VoicePlayer. Symbols are base-19 digits ('0'-'9', 'a'-'i'): 0-15 carry the UTF-8
// bytes as hex nibbles, START ('g') opens and closes the message, SEPARATOR ('h') follows the SSID
// and the password, REPEAT ('i') stands for a symbol equal to the one before it, so that no two
// neighbouring tones are the same. The last two nibbles are the low byte of the sum of the bytes.
package voice.encoder;

import java.nio.charset.StandardCharsets;

public class DataEncoder {

    static final int START = 16;
    static final int SEPARATOR = 17;
    static final int REPEAT = 18;
    static final int RADIX = 19;

    public static String encodeSSIDWiFi(String ssid, String pwd) {
        StringBuilder symbols = new StringBuilder();
        int[] sum = {0};
        symbols.append(Character.forDigit(START, RADIX));
        appendBytes(symbols, ssid.getBytes(StandardCharsets.UTF_8), sum);
        symbols.append(Character.forDigit(SEPARATOR, RADIX));
        appendBytes(symbols, pwd.getBytes(StandardCharsets.UTF_8), sum);
        symbols.append(Character.forDigit(SEPARATOR, RADIX));
        appendBytes(symbols, new byte[]{(byte) sum[0]}, new int[1]);
        symbols.append(Character.forDigit(START, RADIX));

        StringBuilder out = new StringBuilder();
        for (int i = 0; i < symbols.length(); i++) {
            char c = symbols.charAt(i);
            boolean repeat = i > 0 && c == symbols.charAt(i - 1) && out.charAt(out.length() - 1) != Character.forDigit(REPEAT, RADIX);
            out.append(repeat ? Character.forDigit(REPEAT, RADIX) : c);
        }
        return out.toString();
    }

    private static void appendBytes(StringBuilder symbols, byte[] bytes, int[] sum) {
        for (byte b : bytes) {
            symbols.append(Character.forDigit((b >> 4) & 0xf, RADIX)).append(Character.forDigit(b & 0xf, RADIX));
            sum[0] += b & 0xff;
        }
    }
}
