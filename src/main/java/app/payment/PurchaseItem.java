package app.payment;

import java.io.Serializable;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.Price;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.Title;
import ru.rustore.sdk.pay.model.Url;

/**
 * A purchase line item. It is serializable, so implementations must keep only serializable fields.
 */
public interface PurchaseItem extends Serializable {
    AmountLabel getAmountLabel();

    Url getIcon();

    Price getPrice();

    Quantity getQuantity();

    Title getTitle();

    Price getTotalPrice();
}
