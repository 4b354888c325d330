package com.dalralix.dds3.transport.msg.jss;

/**
 * The base of the messages that a client sends: the header of {@link AbstractJSSMessage} and who
 * sends the message, from where, and whether it wants an answer.
 */
public abstract class ExtendedJssMessage extends AbstractJSSMessage {

    /**
     * The serial version is fixed. Changing it makes instances serialized before the change fail
     * to deserialize.
     */
    private static final long serialVersionUID = 110999990000000002L;

    /**
     * The login name of the sender.
     */
    private String loginName;

    /**
     * Whether the sender wants an answer.
     */
    private boolean responseRequired;

    /**
     * The name of the client's platform.
     */
    private String clientPlatformName;

    public ExtendedJssMessage() {
    }

    /**
     * The superclass constructor copies the header fields; the fields of this class are then
     * copied, sharing the immutable strings.
     */
    public ExtendedJssMessage(ExtendedJssMessage object) {
        super(object);
        loginName = object.loginName;
        responseRequired = object.responseRequired;
        clientPlatformName = object.clientPlatformName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public boolean isResponseRequired() {
        return responseRequired;
    }

    public void setResponseRequired(boolean responseRequired) {
        this.responseRequired = responseRequired;
    }

    public String getClientPlatformName() {
        return clientPlatformName;
    }

    public void setClientPlatformName(String clientPlatformName) {
        this.clientPlatformName = clientPlatformName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtendedJssMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final ExtendedJssMessage that = (ExtendedJssMessage)o;
        if (loginName != null ? !loginName.equals(that.loginName) : that.loginName != null) {
            return false;
        }
        if (responseRequired != that.responseRequired) {
            return false;
        }
        if (clientPlatformName != null ? !clientPlatformName.equals(that.clientPlatformName) : that.clientPlatformName != null) {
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
        result = prime * result + (loginName != null ? loginName.hashCode() : 0);
        result = prime * result + (responseRequired ? 1 : 0);
        result = prime * result + (clientPlatformName != null ? clientPlatformName.hashCode() : 0);
        return result;
    }

}
