/*
 * Carries a raw byte array as its payload, on top of the fields inherited from AbstractJSSMessage.
 * The copy constructor clones the array. The setter and getter pass the caller's array itself, so
 * later edits to that array change the message. Equality and hashing compare the array by content
 * and combine that with the superclass's own result. Two text forms list the non-null fields in a
 * fixed order with content first; the int-argument form caps the result at a given character count
 * by cutting it and ending with "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;

@DirectHandler(DirectInvocationHandlerStrategyContentResponseMessage.class)
public class StrategyContentResponseMessage extends AbstractJSSMessage {

    private static final long serialVersionUID = 110999998124718186L;

    /**
     * Payload bytes. Null means no content: the field is then left out of both text forms and adds
     * 0 to the hash.
     */
    private byte[] content;

    public StrategyContentResponseMessage() {
    }

    /**
     * The base part is copied by the superclass constructor, and content gets a fresh array of the
     * same length, so writes to either message's array never reach the other. A null content stays
     * null.
     */
    public StrategyContentResponseMessage(StrategyContentResponseMessage object) {
        super(object);
        if (object.content != null) {
            content = new byte[object.content.length];
            System.arraycopy(object.content, 0, content, 0, content.length);
        }
    }

    /**
     * Returns the stored array itself, not a copy. Writing into it changes this message, including
     * what equals and hashCode return.
     */
    public byte[] getContent() {
        return content;
    }

    /**
     * Stores the given reference without copying, so from here on the caller and the message share
     * one array.
     */
    public void setContent(byte[] content) {
        this.content = content;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This is an instanceof test, not a class comparison, so an instance of a subclass can
        // compare equal if the remaining checks pass.
        if (!(o instanceof StrategyContentResponseMessage)) {
            return false;
        }
        // The superclass checks its fields before the payload, so a mismatch there returns false
        // without touching the arrays.
        if (!super.equals(o)) {
            return false;
        }
        final StrategyContentResponseMessage that = (StrategyContentResponseMessage)o;
        // Arrays.equals compares the lengths and then each byte. Two null arrays are equal; a null
        // array and an empty array are not.
        if (!Arrays.equals(content, that.content)) {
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
        // Hashes the array contents, matching the Arrays.equals test above, so messages that
        // compare equal hash alike. Example: content {1} gives 31 * base + 32, since
        // Arrays.hashCode({1}) is 31 * 1 + 1.
        result = prime * result + (content != null ? Arrays.hashCode(content) : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("StrategyContentResponseMessage");
        sb.append("(");
        // A field appears only when it is non-null. The order is fixed: content, then the
        // inherited fields from jssVersion through counter, each of them prefixed by a comma.
        if (content != null) {
            sb.append("content");
            sb.append("=");
            sb.append(objectToString(content));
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
        // Budgets of 3 or less return an empty string. For budgets below 3 this also keeps the
        // setLength argument further down from going negative, which StringBuilder would reject
        // with an exception.
        if (length <= 3) {
            return "";
        }
        // originalLength is the hard cap applied at the end. length is the running allowance: it
        // starts one above the cap and is reduced by every piece appended.
        final int originalLength = length;
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<";
        sb.append(str);
        length -= str.length();
        str = "StrategyContentResponseMessage";
        sb.append(str);
        length -= str.length();
        str = "(";
        sb.append(str);
        length -= str.length();
        if (content != null) {
            sb.append("content");
            sb.append("=");
            length -= "content".length() + 1;
            // Each value is rendered with whatever allowance remains at that point, so fields
            // later in the order get less room. The allowance may already be zero or negative
            // here.
            str = objectToString(content, length);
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
        // Final cap: an over-long result is cut to originalLength - 3 characters and "..." is
        // appended, so the output is exactly originalLength long. Example: with length 10 the kept
        // part is "<Strate", giving "<Strate...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - "...".length());
            sb.append("...");
        }
        return sb.toString();
    }

}
