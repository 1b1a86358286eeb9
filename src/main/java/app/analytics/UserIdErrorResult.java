/*
 * Failed outcome of FirebaseBridge.setUserId, carrying 997 when the bridge is not initialized, or
 * 399999999 with the exception message when the call throws.
 */
package app.analytics;

import app.base.UserIdResult;
import text.StringHelper;

public final class UserIdErrorResult extends UserIdResult {
   public final int code;
   public final String message;

   public UserIdErrorResult(int code, String message) {
      super(0);
      this.code = code;
      this.message = message;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UserIdErrorResult) {
            UserIdErrorResult result = (UserIdErrorResult)other;
            // Two results are equal only when code and message both match; hashCode mixes the same
            // two fields, so equal results always hash alike.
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
      return this.code * 31 + this.message.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Error(code=");
      builder.append(this.code);
      builder.append(", message=");
      return StringHelper.appendAndClose(builder, this.message, ')');
   }
}
