package monitor;

/** One object found leaked: when it was found, and which object it was (its watch key and class). */
public final class LeakRecord {
    public final long createdAt;
    public final Info info;

    public LeakRecord(long createdAt, String uuid, String className) {
        this.createdAt = createdAt;
        this.info = new Info(uuid, className);
    }

    public static final class Info {
        public final String uuid;
        public final String className;

        public Info(String uuid, String className) {
            this.uuid = uuid;
            this.className = className;
        }

        @Override
        public String toString() {
            return "{uuid:" + uuid + ", className:" + className + "}";
        }
    }
}
