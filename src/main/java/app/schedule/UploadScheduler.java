package app.schedule;

/** The transport runtime's event scheduler (what the runtime hands events to). */
public interface UploadScheduler {
}
