// Stand-in support for the Play Billing and Samsung IAP stand-ins: the stores' product catalogue, the list
// a store's server would keep. Read once from /store-catalogue.json (stubs/store-catalogue.json): an array
// of {id, title, description, price, currency}. Both stores sell the same products.
package storecatalogue;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Catalogue {

    public static final class Product {
        public final String id;
        public final String title;
        public final String description;
        public final BigDecimal price;
        public final String currency;

        Product(JSONObject json) throws JSONException {
            id = json.getString("id");
            title = json.getString("title");
            description = json.getString("description");
            price = new BigDecimal(json.getString("price"));
            currency = json.getString("currency");
        }

        /** The price in millionths of the currency unit. */
        public long priceMicros() {
            return price.movePointRight(6).longValueExact();
        }

        /** The price as the device's locale writes it, e.g. "$0.99". */
        public String formattedPrice() {
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
            format.setCurrency(Currency.getInstance(currency));
            return format.format(price);
        }
    }

    private static List<Product> products;

    private Catalogue() {
    }

    public static synchronized List<Product> products() {
        if (products == null) {
            products = Collections.unmodifiableList(read());
        }
        return products;
    }

    /** The product with this id, or null when the store does not sell it. */
    public static Product find(String id) {
        for (Product product : products()) {
            if (product.id.equals(id)) {
                return product;
            }
        }
        return null;
    }

    private static List<Product> read() {
        try (InputStream in = Catalogue.class.getResourceAsStream("/store-catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("store-catalogue.json is not on the class path");
            }
            JSONArray array = new JSONArray(new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8));
            List<Product> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(new Product(array.getJSONObject(i)));
            }
            return list;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("store-catalogue.json cannot be read", e);
        }
    }
}
