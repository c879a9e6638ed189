/** The RuStore push client's remote callback (PaymentActionLambda kind 13; the client is not served by any registry): a marker, no member is called. */
package app.service.remote

interface RemoteCallback
