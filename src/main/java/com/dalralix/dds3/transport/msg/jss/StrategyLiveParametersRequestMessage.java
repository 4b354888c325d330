/*
 * Carries one string, pid, in addition to the fields inherited from ExtendedJssMessage. The copy
 * constructor, equals and hashCode each handle pid themselves and delegate the inherited fields to
 * the superclass. The two text forms print pid, then loginName, responseRequired and
 * clientPlatformName, then the shared fields from jssVersion to counter. ResponseRequired is
 * printed on every call, while the others appear only when non-null. The int-argument form tracks
 * a shrinking character allowance while building and caps the final output, replacing any overflow
 * with "...".
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerStrategyLiveParametersRequestMessage.class)
public class StrategyLiveParametersRequestMessage extends ExtendedJssMessage {

    private static final long serialVersionUID = 110999999570409451L;

    /**
     * Optional. A null pid is left out of both text forms, matches only another null pid in
     * equals, and adds 0 to the hash.
     */
    private String pid;

    public StrategyLiveParametersRequestMessage() {
    }

    /**
     * The superclass constructor copies the inherited part. Pid is a String, so original and copy
     * can share it because strings cannot change.
     */
    public StrategyLiveParametersRequestMessage(StrategyLiveParametersRequestMessage object) {
        super(object);
        pid = object.pid;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Stores the value as given; null is accepted and simply drops pid from the text forms.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also filters out null, so the cast below cannot fail.
        if (!(o instanceof StrategyLiveParametersRequestMessage)) {
            return false;
        }
        // Superclass fields are compared first, and pid is checked only when they match.
        if (!super.equals(o)) {
            return false;
        }
        final StrategyLiveParametersRequestMessage that = (StrategyLiveParametersRequestMessage)o;
        // The pids count as equal when both are null or when String.equals holds.
        if (pid != null ? !pid.equals(that.pid) : that.pid != null) {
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
        // Folds pid into the superclass hash with multiplier 31. Example: pid "a" gives 31 * base
        // + 97, and a null pid gives 31 * base.
        result = prime * result + (pid != null ? pid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("StrategyLiveParametersRequestMessage");
        sb.append("(");
        // Pid comes first and has no leading comma; every field after it does.
        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            sb.append(objectToString(pid));
        }
        // LoginName and clientPlatformName come from ExtendedJssMessage getters and are skipped
        // when null, like the fields from jssVersion on.
        if (getLoginName() != null) {
            sb.append(",");
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(getLoginName()));
        }
        // ResponseRequired is written on every call with no null test, unlike the fields around
        // it.
        sb.append(",");
        sb.append("responseRequired");
        sb.append("=");
        sb.append(objectToString(isResponseRequired()));
        if (getClientPlatformName() != null) {
            sb.append(",");
            sb.append("clientPlatformName");
            sb.append("=");
            sb.append(objectToString(getClientPlatformName()));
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
        // Budgets of 3 or less return an empty string. From 4 up, the trim below always leaves at
        // least one real character before "...", e.g. "<..." for a budget of 4.
        if (length <= 3) {
            return "";
        }
        final int originalLength = length;
        // The running allowance starts one above originalLength. OriginalLength itself is only
        // used for the final cap.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<";
        sb.append(str);
        length -= str.length();

        str = "StrategyLiveParametersRequestMessage";
        sb.append(str);
        length -= str.length();

        str = "(";
        sb.append(str);
        length -= str.length();

        if (pid != null) {
            sb.append("pid");
            sb.append("=");
            length -= "pid".length() + 1;

            // Pid gets the whole allowance left after the opening
            // "<StrategyLiveParametersRequestMessage(" and "pid=", so it has the most room of any
            // field.
            str = objectToString(pid, length);
            sb.append(str);
            length -= str.length();
        }

        if (getLoginName() != null) {
            sb.append(",");
            length -= ",".length();
            sb.append("loginName");
            sb.append("=");
            length -= "loginName".length() + 1;
            str = objectToString(getLoginName(), length);
            sb.append(str);
            length -= str.length();
        }
        // As in toString(), responseRequired is added unconditionally, so its comma, name and '='
        // always count against the allowance, even when little remains.
        sb.append(",");
        length -= ",".length();
        sb.append("responseRequired");
        sb.append("=");
        length -= "responseRequired".length() + 1;
        str = objectToString(isResponseRequired(), length);
        sb.append(str);
        length -= str.length();

        if (getClientPlatformName() != null) {
            sb.append(",");
            length -= ",".length();
            sb.append("clientPlatformName");
            sb.append("=");
            length -= "clientPlatformName".length() + 1;
            str = objectToString(getClientPlatformName(), length);
            sb.append(str);
            length -= str.length();
        }

        // From here the order and handling match the other message types: each non-null inherited
        // field costs its comma, name, '=' and rendered value.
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

        // The cap below compares the builder's real length with originalLength, so it holds
        // however far the allowance has fallen.
        str = ")";
        sb.append(str);
        length -= str.length();
        str = ">";
        sb.append(str);
        length -= str.length();
        // Example: with a cap of 20 and a longer result, the first 17 characters
        // "<StrategyLivePara" are kept and "..." is appended, giving exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - "...".length());
            sb.append("...");
        }
        return sb.toString();
    }

}
