/*
 * Failed outcome of FirebaseBridge.setUserProperty: 997 before initialization, or 399999999 with
 * text built from the caught exception.
 */
package app.analytics;

import app.model.UserPropertyResult;
import text.StringHelper;

public final class UserPropertyErrorResult extends UserPropertyResult {
   public final int code;
   public final String message;

   public UserPropertyErrorResult(int code, String message) {
      this.code = code;
      this.message = message;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UserPropertyErrorResult) {
            UserPropertyErrorResult result = (UserPropertyErrorResult)other;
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
      // The hash is code*31 plus the message hash, e.g. code 1 with message "b" gives 31+98=129;
      // equal results always hash alike because equals checks the same fields.
      return this.code * 31 + this.message.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Error(code=");
      builder.append(this.code);
      builder.append(", message=");
      return StringHelper.appendAndClose(builder, this.message, ')');
   }
}
