/*
 * Failed outcome of FirebaseBridge.initialize or initializeWithConfig, holding the code and
 * message those methods choose, such as -1 for a null app or 390000001 for an unusable activity.
 */
package app.analytics;

import app.core.InitResult;
import text.StringHelper;

public final class InitErrorResult extends InitResult {
   public final int code;
   public final String message;

   public InitErrorResult(int code, String message) {
      this.code = code;
      this.message = message;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof InitErrorResult) {
            InitErrorResult result = (InitErrorResult)other;
            // Equality requires both fields to match; message.equals is called directly, so a null
            // message throws NullPointerException.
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
