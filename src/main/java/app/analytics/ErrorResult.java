/*
 * Carries a failed outcome as a numeric code plus a message, with value equality over both fields
 * and a printable form; FirebaseBridge.addEventParam returns it when that call fails.
 */
package app.analytics;

import app.common.Result;
import text.StringHelper;

public final class ErrorResult extends Result {
   public final int code;
   public final String message;

   public ErrorResult(int code, String message) {
      // Passes the fixed value 12 to Result, the same value addEventParam gives SuccessResult, so
      // both outcomes of that call carry it.
      super(12);
      this.code = code;
      this.message = message;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ErrorResult) {
            ErrorResult result = (ErrorResult)other;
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
