/*
 * Runs one blocking HTTP call against the backend's /v1 API and returns the JSON reply decoded
 * with the given serializer. create copies the captured arguments into a new instance, and invoke
 * runs that instance at once. invokeSuspend builds the URL and adds a bearer token when the token
 * supplier returns one. It then picks a request body, executes the call, and turns network
 * failures and non-2xx replies into ApiException. The fields of ApiClient supply the pieces: first
 * is the token supplier, second the OkHttpClient, third the Json instance, and fourth the media
 * type for JSON bodies.
 */
package app.chatlist;

import app.api.ApiClient;
import app.api.BackendUrls;
import dev.messenger.core.ApiError;
import java.io.IOException;
import java.nio.charset.Charset;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall;
import okio.BufferedSource;

public final class ApiRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ApiClient client;
    /**
     * Appended directly after the trimmed backend base and "/v1" with no separator, so it needs a
     * leading '/': "/chats" yields base + "/v1/chats".
     */
    public final String path;
    /**
     * Compared case-sensitively against "POST", "PATCH" and "PUT" to decide whether a default body
     * is needed, so a lowercase "post" gets no default body.
     */
    public final String method;
    public final RequestBody body;
    /**
     * Used only when body is null, and sent with the client's JSON media type.
     */
    public final String jsonBody;
    /**
     * Decodes only successful (2xx) replies; error bodies use the ApiError serializer instead.
     */
    public final KSerializer serializer;

    public ApiRequest(ApiClient client, String str, String str2, RequestBody requestBody, String str3, KSerializer kSerializer, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.path = str;
        this.method = str2;
        this.body = requestBody;
        this.jsonBody = str3;
        this.serializer = kSerializer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance with the same request data; the coroutine scope is stored
        // on it.
        ApiRequest apiRequest = new ApiRequest(this.client, this.path, this.method, this.body, this.jsonBody, this.serializer, continuation);
        apiRequest.scope = obj;
        return apiRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend makes no suspending calls, so this returns the decoded value directly.
        return ((ApiRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // If the resumed value is a failure, its exception is rethrown before any request is
            // built.
            ResultKt.throwOnFailure(obj);
            Request.Builder requestBuilder = new Request.Builder();
            ApiClient apiClient = this.client;
            Json json = (Json) apiClient.third;
            MediaType mediaType = (MediaType) apiClient.fourth;
            // Trailing slashes are removed from the base so that joining it with "/v1" never
            // produces "//", for example "…/api/" becomes "…/api/v1".
            String strTrimEnd = StringsKt.trimEnd(BackendUrls.backend(), '/');
            String str2 = this.path;
            requestBuilder.url(strTrimEnd + "/v1" + str2);
            // The token supplier is asked on every request; a null token means the Authorization
            // header is left off.
            String strInvoke = (String) ((Function0) apiClient.first).invoke();
            if (strInvoke != null) {
                requestBuilder.header("Authorization", "Bearer ".concat(strInvoke));
            }
            String str = this.jsonBody;
            String str3 = this.method;
            RequestBody requestBody = this.body;
            RequestBody requestBodyToSend;
            // Bodies are chosen in this order: the explicit body, then the JSON string, then "{}"
            // for write methods. OkHttp's Request.Builder.method rejects a null body for POST, PUT
            // and PATCH.
            if (requestBody != null) {
                requestBodyToSend = requestBody;
            } else if (str != null) {
                requestBodyToSend = RequestBody.create(str, mediaType);
            } else if (str3.equals("POST") || str3.equals("PATCH") || str3.equals("PUT")) {
                // Write requests always carry a body, an empty JSON object by default
                requestBodyToSend = RequestBody.create("{}", mediaType);
            } else {
                // GET, DELETE and any other method reach here and are sent without a body.
                requestBodyToSend = null;
            }
            requestBuilder.method(str3, requestBodyToSend);
            Response responseExecute;
            try {
                OkHttpClient httpClient = (OkHttpClient) apiClient.second;
                Request requestBuildRequest = requestBuilder.build();
                // execute blocks the thread running this coroutine until the response headers
                // arrive or an IOException is thrown.
                responseExecute = httpClient.newCall(requestBuildRequest).execute();
            } catch (IOException e) {
                // Every IOException (timeout, refused connection, lookup failure) becomes code
                // "offline" with status 0, which sets it apart from HTTP errors; the original
                // exception is not attached.
                throw new ApiException("offline", "Нет связи с сервером", 0);
            }
            int i = responseExecute.code();
            KSerializer kSerializer = this.serializer;
            Object decoded;
            try {
                String string;
                ResponseBody responseBody = responseExecute.body();
                if (responseBody == null) {
                    string = null;
                } else {
                    BufferedSource source = responseBody.source();
                    try {
                        MediaType contentType = responseBody.contentType();
                        Charset charset;
                        // The charset comes from the Content-Type header and falls back to UTF-8
                        // when the header or its charset is absent.
                        if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
                            charset = Charsets.UTF_8;
                        }
                        // A byte order mark at the start of the body takes precedence over the
                        // header charset.
                        string = source.readString(Util.readBomAsCharset(source, charset));
                    } catch (Throwable th) {
                        // closeFinally closes the source and records any close failure as
                        // suppressed on th, so the original error is the one thrown.
                        CloseableKt.closeFinally(source, th);
                        throw th;
                    }
                    source.close();
                }
                // A missing body is treated like an empty one.
                if (string == null) {
                    string = "";
                }
                // Any status outside 200–299 is an error, including 1xx and 3xx: 204 passes, while
                // 304 or 404 throw.
                if (200 > i || i >= 300) {
                    Object objCreateFailure;
                    try {
                        // A body that does not parse as ApiError becomes a Result.Failure and then
                        // null, so the fallbacks below apply.
                        objCreateFailure = (ApiError) json.decodeFromString(ApiError.Companion.serializer(), string);
                    } catch (Throwable th) {
                        objCreateFailure = ResultKt.createFailure(th);
                    }
                    ApiError apiError = (ApiError) (!(objCreateFailure instanceof Result.Failure) ? objCreateFailure : null);
                    String errorCode;
                    // Without a server code the status is used instead, for example 404 gives
                    // "http_404".
                    if (apiError == null || (errorCode = apiError.getCode()) == null) {
                        errorCode = "http_" + i;
                    }
                    String errorText;
                    if (apiError == null || (errorText = apiError.getText()) == null) {
                        // The fallback text includes the status in parentheses, for example 500
                        // gives a text ending in "(500)".
                        errorText = "Ошибка сервера (" + i + ')';
                    }
                    throw new ApiException(errorCode, errorText, i);
                }
                // An empty success body, such as a 204, is decoded as "{}" so that object
                // serializers still get valid JSON; decode errors propagate.
                decoded = json.decodeFromString(kSerializer, string.length() != 0 ? string : "{}");
            } catch (Throwable th2) {
                // The response is closed on every failure, including the ApiException thrown
                // above.
                CloseableKt.closeFinally(responseExecute, th2);
                throw th2;
            }
            responseExecute.close();
            return decoded;
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged. The declared
        // RuntimeException return only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
