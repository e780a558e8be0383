package report;

import java.util.List;

/**
 * A crash session as ConfigSnapshot.buildSessionInfo makes it: generator, identifier, the optional
 * quality session id, start and optional end time, whether it crashed, the app, the optional user,
 * operating system and device parts, its events and the generator type.
 */
public final class SessionInfo {
    public final String generator;
    public final String identifier;
    public final String appQualitySessionId;
    public final Long startedAt;
    public final Long endedAt;
    public final Boolean crashed;
    public final AppInfo app;
    public final SessionUser user;
    public final SessionDevice os;
    public final SessionEvents device;
    public final List events;
    public final Integer generatorType;

    public SessionInfo(String generator, String identifier, String appQualitySessionId, Long startedAt, Long endedAt,
            Boolean crashed, AppInfo app, SessionUser user, SessionDevice os, SessionEvents device, List events,
            Integer generatorType) {
        this.generator = generator;
        this.identifier = identifier;
        this.appQualitySessionId = appQualitySessionId;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.os = os;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }
}
