/*
 * Stateless success returned by setUserProperty; any two instances are equal, so the constant hash
 * and fixed text keep equals, hashCode and toString consistent.
 */
package app.analytics;

import app.model.UserPropertyResult;

public final class UserPropertySuccessResult extends UserPropertyResult {
   public boolean equals(Object other) {
      boolean same;
      if (this == other) {
         same = true;
      } else {
         same = other instanceof UserPropertySuccessResult;
      }

      return same;
   }

   public int hashCode() {
      return -1867169789;
   }

   public String toString() {
      return "Success(code=0, message=success)";
   }
}
