/*
 * Maps a fixed slot number to a mapper, parser, request, flag or holder object, chosen only by the
 * index given at construction. The companion creates one factory for each slot from 0 through 29
 * once. Callers can invoke those shared factories any number of times, and each call runs the
 * switch again.
 */
package app.payment

/**
 * Keyed only by index, with no other state. Every call builds a fresh instance, except slots 3
 * and 7, which return the shared Unit and parser objects.
 */
class SlotFactory(
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Indexes outside 0..28, including 29 and negative ones, fall to else, so slotProvider29
        // yields a RequestLogger.
        return when (index) {
            // Passes the relative path api/v1/keys/public and ih.v_2.c to GetRequest. The
            // companion exposes this slot as publicKeysProvider.
            0 -> GetRequest("api/v1/keys/public", ih.v_2.c)
            1 -> InvoiceMapper()
            2 -> RequestIdGenerator()
            3 -> Unit
            4 -> PurchaseMapper()
            5 -> ProductMapper()
            6 -> ErrorMapper()
            7 -> PaymentMethodJsonParser
            8 -> AccrualStates()
            9 -> PaymentMethodMapper()
            10 -> AtomicFlag()
            11 -> CardMapper()
            12 -> PurchaseListDtoDeserializer()
            13 -> ConsentChecker()
            14 -> CouponMapper()
            15 -> SubscriptionMapper()
            // items is assigned after construction, replacing whatever ListHolder's constructor
            // set, and every new holder receives the same ih.u_2.c value.
            16 -> ListHolder().apply { items = ih.u_2.c }
            17 -> SignatureParser()
            18 -> UserMapper()
            19 -> ProductHolder()
            20 -> PaymentResultMapper()
            21 -> ConsentLabels()
            22 -> SbpMapper()
            // Each holder is constructed around its own fresh Failed instance.
            23 -> LoaderHolder(Failed())
            // Each new repository has flowStep set to FlowStepMulti.FIRST right after
            // construction, overriding the class's own initial value.
            24 -> ActivePurchaseStateRepository().apply {
                flowStep = FlowStepMulti.FIRST
            }
            25 -> PublicKeyMapper()
            26 -> AccrualSummary()
            27 -> ReceiptMapper()
            28 -> BannerMapper()
            else -> RequestLogger()
        }
    }

    /**
     * Thirty prebuilt factories, slots 0 through 29, where only slot 0 carries a descriptive name
     * and the rest are named by their slot number.
     */
    companion object {
        val publicKeysProvider = SlotFactory(0)
        val slotProvider1 = SlotFactory(1)
        val slotProvider2 = SlotFactory(2)
        val slotProvider3 = SlotFactory(3)
        val slotProvider4 = SlotFactory(4)
        val slotProvider5 = SlotFactory(5)
        val slotProvider6 = SlotFactory(6)
        val slotProvider7 = SlotFactory(7)
        val slotProvider8 = SlotFactory(8)
        val slotProvider9 = SlotFactory(9)
        val slotProvider10 = SlotFactory(10)
        val slotProvider11 = SlotFactory(11)
        val slotProvider12 = SlotFactory(12)
        val slotProvider13 = SlotFactory(13)
        val slotProvider14 = SlotFactory(14)
        val slotProvider15 = SlotFactory(15)
        val slotProvider16 = SlotFactory(16)
        val slotProvider17 = SlotFactory(17)
        val slotProvider18 = SlotFactory(18)
        val slotProvider19 = SlotFactory(19)
        val slotProvider20 = SlotFactory(20)
        val slotProvider21 = SlotFactory(21)
        val slotProvider22 = SlotFactory(22)
        val slotProvider23 = SlotFactory(23)
        val slotProvider24 = SlotFactory(24)
        val slotProvider25 = SlotFactory(25)
        val slotProvider26 = SlotFactory(26)
        val slotProvider27 = SlotFactory(27)
        val slotProvider28 = SlotFactory(28)
        val slotProvider29 = SlotFactory(29)
    }
}
