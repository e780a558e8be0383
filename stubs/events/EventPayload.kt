// Stand-in for the event a callback flow forwards, under the name the code gives it
// (events.EventPayload): the value it carries.
package events

class EventPayload(val value: Any?)
