// Stand-in for Firebase Sessions' session flow (the flow a session event is collected from, under the name
// op.FlowSource that ve.SessionContinuation holds): a type only.
package op;

public interface FlowSource {
}
