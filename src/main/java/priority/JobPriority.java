package priority;

/**
 * How urgently a telemetry event is sent: DnsService gives each priority its own upload policy
 * (DEFAULT 30 s, HIGHEST 1 s, VERY_LOW daily when idle); TransportContext carries one.
 */
public enum JobPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
