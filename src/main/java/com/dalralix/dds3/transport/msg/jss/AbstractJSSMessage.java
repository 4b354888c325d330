package com.dalralix.dds3.transport.msg.jss;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The base of every strategy service message: the header fields that each message carries, and
 * the rendering of values that the messages' {@code toString} methods share.
 */
public abstract class AbstractJSSMessage implements Serializable {

    /**
     * The serial version is fixed. Changing it makes instances serialized before the change fail
     * to deserialize.
     */
    private static final long serialVersionUID = 110999990000000001L;

    /**
     * The version of the strategy service the message is meant for.
     */
    private String jssVersion;

    /**
     * The session the message belongs to.
     */
    private String sessionId;

    /**
     * The id of a synchronous request.
     */
    private Long synchRequestId;

    /**
     * The user the message is sent for.
     */
    private String userId;

    /**
     * The id of the request.
     */
    private String requestId;

    /**
     * The account login the message is sent for.
     */
    private String accountLoginId;

    /**
     * The node the message comes from.
     */
    private String sourceNode;

    /**
     * The type of service the message comes from.
     */
    private String sourceServiceType;

    /**
     * The time stamp of the message.
     */
    private Long timestamp;

    /**
     * The message counter.
     */
    private Long counter;

    public AbstractJSSMessage() {
    }

    /**
     * Copies the header fields of the given message. All of them are immutable, so their
     * references are shared.
     */
    public AbstractJSSMessage(AbstractJSSMessage object) {
        jssVersion = object.jssVersion;
        sessionId = object.sessionId;
        synchRequestId = object.synchRequestId;
        userId = object.userId;
        requestId = object.requestId;
        accountLoginId = object.accountLoginId;
        sourceNode = object.sourceNode;
        sourceServiceType = object.sourceServiceType;
        timestamp = object.timestamp;
        counter = object.counter;
    }

    public String getJssVersion() {
        return jssVersion;
    }

    public void setJssVersion(String jssVersion) {
        this.jssVersion = jssVersion;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Long getSynchRequestId() {
        return synchRequestId;
    }

    public void setSynchRequestId(Long synchRequestId) {
        this.synchRequestId = synchRequestId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getAccountLoginId() {
        return accountLoginId;
    }

    public void setAccountLoginId(String accountLoginId) {
        this.accountLoginId = accountLoginId;
    }

    public String getSourceNode() {
        return sourceNode;
    }

    public void setSourceNode(String sourceNode) {
        this.sourceNode = sourceNode;
    }

    public String getSourceServiceType() {
        return sourceServiceType;
    }

    public void setSourceServiceType(String sourceServiceType) {
        this.sourceServiceType = sourceServiceType;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getCounter() {
        return counter;
    }

    public void setCounter(Long counter) {
        this.counter = counter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbstractJSSMessage)) {
            return false;
        }
        final AbstractJSSMessage that = (AbstractJSSMessage)o;
        if (jssVersion != null ? !jssVersion.equals(that.jssVersion) : that.jssVersion != null) {
            return false;
        }
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null) {
            return false;
        }
        if (synchRequestId != null ? !synchRequestId.equals(that.synchRequestId) : that.synchRequestId != null) {
            return false;
        }
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) {
            return false;
        }
        if (requestId != null ? !requestId.equals(that.requestId) : that.requestId != null) {
            return false;
        }
        if (accountLoginId != null ? !accountLoginId.equals(that.accountLoginId) : that.accountLoginId != null) {
            return false;
        }
        if (sourceNode != null ? !sourceNode.equals(that.sourceNode) : that.sourceNode != null) {
            return false;
        }
        if (sourceServiceType != null ? !sourceServiceType.equals(that.sourceServiceType) : that.sourceServiceType != null) {
            return false;
        }
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
            return false;
        }
        if (counter != null ? !counter.equals(that.counter) : that.counter != null) {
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
        int result = 1;
        result = prime * result + (jssVersion != null ? jssVersion.hashCode() : 0);
        result = prime * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = prime * result + (synchRequestId != null ? synchRequestId.hashCode() : 0);
        result = prime * result + (userId != null ? userId.hashCode() : 0);
        result = prime * result + (requestId != null ? requestId.hashCode() : 0);
        result = prime * result + (accountLoginId != null ? accountLoginId.hashCode() : 0);
        result = prime * result + (sourceNode != null ? sourceNode.hashCode() : 0);
        result = prime * result + (sourceServiceType != null ? sourceServiceType.hashCode() : 0);
        result = prime * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = prime * result + (counter != null ? counter.hashCode() : 0);
        return result;
    }

    /**
     * Renders this message as {@link #toString()} does, but never longer than the given number of
     * characters; a longer text is cut and ends in "...".
     */
    public abstract String toString(int length);

    /**
     * Renders a field's value: a byte array element by element, anything else as
     * {@link String#valueOf(Object)} gives it.
     */
    protected String objectToString(Object value) {
        if (value instanceof byte[]) {
            return Arrays.toString((byte[])value);
        }
        return String.valueOf(value);
    }

    /**
     * Renders a field's value as {@link #objectToString(Object)} does, cut to at most the given
     * number of characters. A length of 0 or less gives an empty string.
     */
    protected String objectToString(Object value, int length) {
        if (length <= 0) {
            return "";
        }
        final String str = objectToString(value);
        return str.length() > length ? str.substring(0, length) : str;
    }

}
