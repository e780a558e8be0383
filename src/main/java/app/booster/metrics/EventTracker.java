/*
 * Tracks how far a setup sequence has progressed. recordEvent takes a numeric code and sets phase
 * to the reason NetworkEventUtil returns for it. If the code is in the static EVENTS table, it
 * also stores a newly numbered Attempt under the group's start code. updatePhase sets phase from
 * named events by prefix. Both mutators synchronize on the tracker, but getLastStage and
 * setLastStage read and write phase without that lock.
 */
package app.booster.metrics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EventTracker {
   /**
    * Maps each known code to its Step. It is built once when the class loads and is read-only
    * afterwards.
    */
   public static final Map<Integer, Step> EVENTS;
   /**
    * Holds the latest attempt for each group start code. A group keeps its first insertion
    * position when later attempts replace its value.
    */
   public final LinkedHashMap<Integer, Attempt> attempts = new LinkedHashMap<>();
   public String phase = "precheck";

   static {
      Map<Integer, Step> events = new LinkedHashMap<>();
      putGroup(events, "setup", 911, 912, 913, 915);
      // Code 914 is keyed to group 911 but built with entering true. It is added outside putGroup
      // because putGroup marks only the first code of a group as entering.
      Integer key = Integer.valueOf(914);
      events.put(key, new Step("setup", 911, true));
      putGroup(events, "setup", 921, 922, 923);
      putGroup(events, "setup", 931, 932, 933);
      putGroup(events, "auth", 1003, 1001);
      putGroup(events, "startacc_api", 1012, 1011);
      key = Integer.valueOf(1021);
      // Codes 1021 and 1022 both point at group 1021 with entering false, so neither is marked as
      // the group's opening code.
      events.put(key, new Step("config", 1021, false));
      key = Integer.valueOf(1022);
      events.put(key, new Step("config", 1021, false));
      putGroup(events, "xray", 1120, 1121);
      putGroup(events, "tun", 1131, 1132);
      putGroup(events, "socks", 1141, 1142);
      EVENTS = Collections.unmodifiableMap(events);
   }

   /**
    * Registers start with entering true and each follower with entering false, all pointing back
    * to start. A later put for the same code replaces the earlier Step.
    */
   public static final void putGroup(Map<Integer, Step> events, String phase, int start, int... followers) {
      Integer key = Integer.valueOf(start);
      Step step = new Step(phase, start, true);
      events.put(key, step);
      int length = followers.length;

      for(int index = 0; index < length; ++index) {
         int code = followers[index];
         key = Integer.valueOf(code);
         Step followerStep = new Step(phase, start, false);
         events.put(key, followerStep);
      }

   }

   /** The stage of the latest step (the name the SDK core uses for phase). */
   public String getLastStage() {
      return phase;
   }

   public void setLastStage(String stage) {
      phase = stage;
   }

   /** A start step opens its group's next attempt. */
   public final void beginStep(int code, long time) {
      recordEvent(code, time);
   }

   public final void markPhase(String event) {
      updatePhase(event);
   }

   /**
    * Every code listed in EVENTS bumps its group's count, whatever its entering flag. For example,
    * codes 911 at time 5 and then 913 at time 9 leave Attempt(index=2, at=9) under key 911. Codes
    * outside EVENTS only affect phase.
    */
   public final synchronized void recordEvent(int code, long time) {
      String phase = NetworkEventUtil.INSTANCE.codeToReason(code);
      // When the reason is null, the previous phase stays.
      if(phase != null) {
         this.phase = phase;
      }

      Step step = EVENTS.get(code);
      if(step != null) {
         int start = step.start;
         Map attempts = this.attempts;
         Integer key = start;
         Attempt previous = (Attempt)this.attempts.get(start);
         int index;
         if(previous != null) {
            index = previous.index;
         } else {
            index = 0;
         }

         ++index;
         attempts.put(key, new Attempt(index, time));
      }
   }

   /**
    * Any event that matches neither prefix nor "native_setup_ready" leaves phase unchanged. A null
    * event throws NullPointerException.
    */
   public final synchronized void updatePhase(String event) {
      String phase;
      if(event.startsWith("setup_")) {
         phase = "setup";
      } else if(event.startsWith("startacc_http_")) {
         phase = "startacc_api";
      } else if(event.equals("native_setup_ready")) {
         phase = "config";
      } else {
         phase = null;
      }

      if(phase != null) {
         this.phase = phase;
      }

   }
}
