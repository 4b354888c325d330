/*
 * Adds a single text reason to the fields inherited from AbstractJSSMessage. The copy constructor,
 * equality and hashing each take the reason into account alongside the superclass's own handling.
 * Both text forms print reason first and then the inherited fields, skipping any that are null.
 * The int-argument form keeps the output within a character cap by trimming it and appending
 * "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerStrategyLiveParametersErrorResponseMessage.class)
public class StrategyLiveParametersErrorResponseMessage extends AbstractJSSMessage {

    private static final long serialVersionUID = 111000001836932241L;

    /**
     * Free-form text. Null is allowed: the field is then omitted from both text forms and
     * contributes 0 to the hash.
     */
    private String reason;

    public StrategyLiveParametersErrorResponseMessage() {
    }

    /**
     * The base part is copied through the superclass copy constructor. Reason is shared by
     * reference, which is enough because Java strings are immutable.
     */
    public StrategyLiveParametersErrorResponseMessage(StrategyLiveParametersErrorResponseMessage object) {
        super(object);
        reason = object.reason;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any object that is not this type or a subtype, including null, is rejected here before
        // any field is read.
        if (!(o instanceof StrategyLiveParametersErrorResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        final StrategyLiveParametersErrorResponseMessage that = (StrategyLiveParametersErrorResponseMessage)o;

        // Null-safe comparison: two null reasons match, and a null and a non-null reason do not.
        // Otherwise String.equals decides, which is case-sensitive.
        if (reason != null ? !reason.equals(that.reason) : that.reason != null) {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mirrors the equals test, so equal messages get equal hashes. Example: reason "a" (hash
        // 97) gives 31 * base + 97.
        result = prime * result + (reason != null ? reason.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("StrategyLiveParametersErrorResponseMessage");
        sb.append("(");
        // Reason leads, followed by the inherited fields from jssVersion to counter. A field is
        // written only when its getter returns non-null.
        if (reason != null) {
            sb.append("reason");
            sb.append("=");
            sb.append(objectToString(reason));
        }
        if (getJssVersion() != null) {
            sb.append(",");
            sb.append("jssVersion");
            sb.append("=");
            sb.append(objectToString(getJssVersion()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")");
        sb.append(">");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // With a cap of 3 or fewer, the trim below would leave zero or a negative count of
        // characters before "...". An empty string is returned instead.
        if (length <= 3) {
            return "";
        }
        final int originalLength = length;
        // Length is raised by one before any subtraction, so the allowance handed to each
        // objectToString call is one above what the cap actually leaves.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<";
        sb.append(str);
        length -= str.length();

        str = "StrategyLiveParametersErrorResponseMessage";
        sb.append(str);
        length -= str.length();

        str = "(";
        sb.append(str);
        length -= str.length();

        if (reason != null) {
            sb.append("reason");
            sb.append("=");
            // The name, the '=' and each rendered value are all subtracted, so the allowance
            // tracks what is left of the budget as the builder grows.
            length -= "reason".length() + 1;

            // The reason is rendered with the remaining allowance as its limit argument. Whatever
            // comes back, the final check below enforces the overall cap.
            str = objectToString(reason, length);
            sb.append(str);
            length -= str.length();
        }

        if (getJssVersion() != null) {
            sb.append(",");
            length -= ",".length();
            sb.append("jssVersion");
            sb.append("=");
            length -= "jssVersion".length() + 1;
            str = objectToString(getJssVersion(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length -= ",".length();
            sb.append("sessionId");
            sb.append("=");
            length -= "sessionId".length() + 1;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= ",".length();
            sb.append("synchRequestId");
            sb.append("=");
            length -= "synchRequestId".length() + 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length -= ",".length();
            sb.append("userId");
            sb.append("=");
            length -= "userId".length() + 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length -= ",".length();
            sb.append("requestId");
            sb.append("=");
            length -= "requestId".length() + 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= ",".length();
            sb.append("accountLoginId");
            sb.append("=");
            length -= "accountLoginId".length() + 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length -= ",".length();
            sb.append("sourceNode");
            sb.append("=");
            length -= "sourceNode".length() + 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= ",".length();
            sb.append("sourceServiceType");
            sb.append("=");
            length -= "sourceServiceType".length() + 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length -= ",".length();
            sb.append("timestamp");
            sb.append("=");
            length -= "timestamp".length() + 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length -= ",".length();
            sb.append("counter");
            sb.append("=");
            length -= "counter".length() + 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        str = ")";
        sb.append(str);
        length -= str.length();
        str = ">";
        sb.append(str);
        length -= str.length();
        // Only an over-long result is changed: it is cut to three characters below the cap and
        // "..." is appended. Example: a cap of 12 keeps "<Strategy" and returns "<Strategy...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - "...".length());
            sb.append("...");
        }
        return sb.toString();
    }

}
