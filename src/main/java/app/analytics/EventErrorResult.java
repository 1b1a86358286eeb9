/*
 * Holds a failed event-logging outcome, a code and a message, as returned by
 * FirebaseBridge.logEvent; two instances are equal when both code and message match.
 */
package app.analytics;

import text.StringHelper;

public final class EventErrorResult extends EventResult {
   public final int code;
   public final String message;

   public EventErrorResult(int code, String message) {
      super(0);
      this.code = code;
      this.message = message;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof EventErrorResult) {
            EventErrorResult result = (EventErrorResult)other;
            if (this.code != result.code || !this.message.equals(result.message)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // Mixes code and message as code*31 plus the message hash, e.g. code 2 with message "a"
      // gives 62+97=159; a null message throws here.
      return this.code * 31 + this.message.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Error(code=");
      builder.append(this.code);
      builder.append(", message=");
      return StringHelper.appendAndClose(builder, this.message, ')');
   }
}
