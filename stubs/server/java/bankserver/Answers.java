package bankserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** The answers of the bank server stand-in: {status, code, msg, data}, and a few special kinds. */
public final class Answers {

    private Answers() {
    }

    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        answer.put("code", "0");
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> fail(String code, String msg) {
        return fail(code, msg, null);
    }

    public static Map<String, Object> fail(String code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "fail");
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    /** A JSON object built from name/value pairs, in order. */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** An answer sent only after a delay (the app's timeout paths). */
    public static final class Slow {
        final long millis;
        final Object answer;

        public Slow(long millis, Object answer) {
            this.millis = millis;
            this.answer = answer;
        }
    }

    /** A file sent as it is (e.g. a receipt). */
    public static final class File {
        final String type;
        final byte[] bytes;

        public File(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }
}
