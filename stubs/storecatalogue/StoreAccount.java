// Stand-in support for the Play Billing and Samsung IAP stand-ins: the user's account at one store, i.e.
// whether purchases get paid and which purchases the user owns and has not consumed yet.
// Purchases are unpaid: a purchase flow ends cancelled by the user and nothing is owned. Only tests set
// `paid` (nothing in the main code does); then a purchase is paid and owned, under a token made here,
// until it is consumed.
package storecatalogue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class StoreAccount {

    public static final StoreAccount PLAY = new StoreAccount("play");
    public static final StoreAccount GALAXY = new StoreAccount("galaxy");

    /** Set by tests alone: purchases are then paid. */
    public volatile boolean paid;

    public static final class Owned {
        public final String orderId;
        public final String token;
        public final String productId;
        public final long purchaseTime;
        public final String payload;

        Owned(String orderId, String token, String productId, long purchaseTime, String payload) {
            this.orderId = orderId;
            this.token = token;
            this.productId = productId;
            this.purchaseTime = purchaseTime;
            this.payload = payload;
        }
    }

    private final String store;
    private final List<Owned> owned = new ArrayList<>();
    private int orders;

    private StoreAccount(String store) {
        this.store = store;
    }

    /** The purchases owned and not consumed, oldest first. */
    public synchronized List<Owned> owned() {
        return new ArrayList<>(owned);
    }

    public synchronized Owned ownedProduct(String productId) {
        for (Owned purchase : owned) {
            if (purchase.productId.equals(productId)) {
                return purchase;
            }
        }
        return null;
    }

    /**
     * Pays for a product of the catalogue and keeps the purchase as owned. Null when purchases are
     * unpaid (the user cancelled).
     */
    public synchronized Owned buy(String productId, String payload) {
        if (!paid) {
            return null;
        }
        orders++;
        Owned purchase = new Owned(store + ".order." + orders, store + "-" + UUID.randomUUID(), productId,
                System.currentTimeMillis(), payload == null ? "" : payload);
        owned.add(purchase);
        return purchase;
    }

    /** Consumes the owned purchase with this token; false when no owned purchase has it. */
    public synchronized boolean consume(String token) {
        for (int i = 0; i < owned.size(); i++) {
            if (owned.get(i).token.equals(token)) {
                owned.remove(i);
                return true;
            }
        }
        return false;
    }
}
