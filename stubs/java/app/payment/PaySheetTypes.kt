/** Stand-ins for RuStore Pay SDK internals that the tree lacks (the SDK is not served by any registry): types only, as the holders and states that name them keep them and call no members. */
package app.payment

class CouponUseConditionTypeMapper
class DeviceLogRepository
class PaymentPresenterFactory
class PspConsentAnalytics
class PurchaseTypeMapper
class SegmentMapper
class SubscriptionPurchaseStatusMapper
class SubscriptionTariffMapper

interface BonusesState
interface DiscountSelectionState
interface CouponState
interface SubscriptionTariff
interface SelectableItem
interface PaymentResponse
interface PaymentContentItem
