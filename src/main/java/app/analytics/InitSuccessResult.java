/*
 * Successful initialization outcome that keeps only a message, "success" on a fresh start or
 * "Already initialized" on a repeat call, and always prints code 0.
 */
package app.analytics;

import app.core.InitResult;
import text.StringHelper;

public final class InitSuccessResult extends InitResult {
   public final String message;

   public InitSuccessResult(String message) {
      this.message = message;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof InitSuccessResult) {
            InitSuccessResult result = (InitSuccessResult)other;
            if (!this.message.equals(result.message)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // Integer.hashCode(0) is 0, so the hash reduces to the message's own hash, which matches
      // equals comparing only the message.
      return Integer.hashCode(0) * 31 + this.message.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Success(code=");
      builder.append(0);
      builder.append(", message=");
      return StringHelper.appendAndClose(builder, this.message, ')');
   }
}
