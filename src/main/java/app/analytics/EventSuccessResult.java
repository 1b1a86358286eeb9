/*
 * Stateless success outcome of logEvent: every instance equals every other, so a fixed hash keeps
 * hashCode consistent with equals, and toString always reports code 0.
 */
package app.analytics;

public final class EventSuccessResult extends EventResult {
   public boolean equals(Object other) {
      boolean same;
      if (this == other) {
         same = true;
      } else {
         same = other instanceof EventSuccessResult;
      }

      return same;
   }

   public int hashCode() {
      return -1867169789;
   }

   public String toString() {
      return "Success(code=0, message=success)";
   }

   public EventSuccessResult() {
      super(0);
   }
}
