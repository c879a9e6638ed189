/*
 * Holds the suspended state of JsonStream.parse for one owner stream; on resumption it stores the
 * result and calls parse again with itself.
 */
package json.internal;

import stream.JsonStream;

import core.ResultBox;

import coroutines.Completion;
import coroutines.Continuation;

import java.util.LinkedHashMap;

public final class ParseContinuation extends Continuation {
    public String currentKey;
    public JsonStream reader;
    public LinkedHashMap fieldMap;
    public final JsonStream owner;
    public ResultBox resultHolder;
    public int stage;
    public Object result;
    public int label;

    public ParseContinuation(JsonStream jsonStream, Completion completion) {
        super(completion);
        this.owner = jsonStream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit is the coroutine state-machine marker that lets parse tell a
        // resumed continuation from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return JsonStream.parse(this.owner, null, this);
    }
}
