package io.bidmachine;

/** Stand-in for the BidMachine SDK (its session tracking) (SessionManager; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class SessionManager {
    private static SessionManager instance;
    private final java.util.List<Observer> observers = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final String sessionId = java.util.UUID.randomUUID().toString();

    public static synchronized SessionManager get() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    /** Tells the observers the session's status changed. */
    public void notifyStatus(Status status) {
        for (Observer observer : observers) {
            observer.onSessionEvent(status);
        }
    }

    public static void onReceiveAppExitAction(SessionManager manager, android.content.Context context) {
        manager.notifyStatus(Status.END);
    }

    public static void onRegisterActivityCallback(SessionManager manager, android.content.Context context) {
    }

    public static void onRegisterAppInBackgroundLifeCycleCallback(SessionManager manager, android.content.Context context) {
    }

    public enum Status {
        START, END
    }

    public interface Observer {
        void onSessionEvent(Status status);
    }

    /** Starts watching the app's sessions for [context] (TaskRunner kind 21): nothing is watched here. */
    public static void d(SessionManager manager, android.content.Context context) {
    }
}
