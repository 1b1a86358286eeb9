/*
 * Stateless success returned by setUserId once the user ID has been handed on; all instances
 * compare equal and share one fixed hash.
 */
package app.analytics;

import app.base.UserIdResult;

public final class UserIdSuccessResult extends UserIdResult {
   public boolean equals(Object other) {
      boolean same;
      if (this == other) {
         same = true;
      } else {
         same = other instanceof UserIdSuccessResult;
      }

      return same;
   }

   public int hashCode() {
      return -1867169789;
   }

   public String toString() {
      return "Success(code=0, message=success)";
   }

   public UserIdSuccessResult() {
      super(0);
   }
}
