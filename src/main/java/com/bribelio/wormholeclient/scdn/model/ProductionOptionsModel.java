/*
 * Holds the delivery options for one send: download and secure-forward permissions,
 * non-watermarked downloads, link protection, expiry in days, a send-as user and a client email.
 * Most setters store the value and report the old and new values through one
 * PropertyChangeSupport, under the matching name constant, so bound controls can follow one
 * another. The two override flags and the client email are stored without any event, so listeners
 * are not told when those change.
 */
package com.bribelio.wormholeclient.scdn.model;

import com.bribelio.wormholeclient.service.EmailAddress;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public final class ProductionOptionsModel
{

    public static final String DOWNLOAD_NONWATERMARKED = "downloadNonWatermarked";
    public static final String ALLOW_DOWNLOAD = "allowDownload";
    public static final String ALLOW_SECUREFORWARD = "allowSecureForward";
    public static final String PROTECT_LINKS = "protectLinks";
    public static final String EXPIRE_DAYS = "expireDays";
    public static final String SEND_AS_USER = "sendAsUser";

    private final PropertyChangeSupport changeSupport;
    private boolean downloadNonWatermarked;
    private boolean allowDownload;
    /**
     * Kept apart from allowDownload: setting it neither changes allowDownload nor fires an event.
     */
    private boolean allowDownloadOverridden;
    private boolean allowSecureForward;
    /**
     * Follows the same pattern as allowDownloadOverridden, for allowSecureForward.
     */
    private boolean allowSecureForwardOverridden;
    private boolean protectLinks;
    /**
     * Whole days; setExpireDays drops any fraction.
     */
    private long expireDays;
    private String sendAsUser;
    private EmailAddress clientEmail;

    public ProductionOptionsModel()
    {
        this.changeSupport = new PropertyChangeSupport( this );

        this.downloadNonWatermarked = false;
        this.allowDownload = false;
        this.allowDownloadOverridden = false;
        this.allowSecureForward = false;
        this.allowSecureForwardOverridden = false;
        // Links start protected and packages expire after 5 days; every other option starts off or
        // unset.
        this.protectLinks = true;
        this.expireDays = 5;
        this.sendAsUser = null;
        this.clientEmail = null;
    }

    public void addPropertyChangeListener(
        final PropertyChangeListener listener )
    {
        this.changeSupport.addPropertyChangeListener( listener );
    }

    /**
     * @param propertyName
     * @param listener
     * @see PropertyChangeSupport#addPropertyChangeListener(String,
     * PropertyChangeListener)
     */
    public void addPropertyChangeListener( final String propertyName,
        final PropertyChangeListener listener )
    {
        this.changeSupport.addPropertyChangeListener( propertyName, listener );
    }

    /**
     * @param propertyName
     * @param listener
     * @see PropertyChangeSupport#removePropertyChangeListener(String,
     * PropertyChangeListener)
     */
    public void removePropertyChangeListener( final String propertyName,
        final PropertyChangeListener listener )
    {
        this.changeSupport.removePropertyChangeListener( propertyName,
                listener );
    }

    public boolean isDownloadNonWatermarked()
    {
        return this.downloadNonWatermarked;
    }

    public void setDownloadNonWatermarked( final boolean newV )
    {
        final boolean was = this.downloadNonWatermarked;
        this.downloadNonWatermarked = newV;
        // firePropertyChange with booleans notifies only when the value actually flips, so setting
        // the same value again is silent.
        this.changeSupport.firePropertyChange( DOWNLOAD_NONWATERMARKED, was,
                this.downloadNonWatermarked );
    }

    public boolean getAllowDownload()
    {
        return this.allowDownload;
    }

    public void setAllowDownload( final boolean newV )
    {
        final boolean was = this.allowDownload;
        this.allowDownload = newV;
        this.changeSupport.firePropertyChange( ALLOW_DOWNLOAD, was,
                this.allowDownload );
    }

    public boolean isAllowDownloadOverridden()
    {
        return this.allowDownloadOverridden;
    }

    public void setAllowDownloadOverridden( final boolean newV )
    {
        this.allowDownloadOverridden = newV;
    }

    public boolean isAllowSecureForward()
    {
        return this.allowSecureForward;
    }

    public void setAllowSecureForward( final boolean newV )
    {
        final boolean was = this.allowSecureForward;
        this.allowSecureForward = newV;
        this.changeSupport.firePropertyChange( ALLOW_SECUREFORWARD, was,
                this.allowSecureForward );
    }

    public void setSendAsUser( final String newV )
    {
        final String was = this.sendAsUser;
        this.sendAsUser = newV;
        // No event fires for null to null or for an equal string, since the old and new values
        // compare equal.
        this.changeSupport.firePropertyChange( SEND_AS_USER, was,
                this.sendAsUser );
    }

    public String getSendAsUser()
    {
        return this.sendAsUser;
    }

    public boolean isAllowSecureForwardOverridden()
    {
        return this.allowSecureForwardOverridden;
    }

    public void setAllowSecureForwardOverridden( final boolean newV )
    {
        this.allowSecureForwardOverridden = newV;
    }

    public boolean getProtectLinks()
    {
        return this.protectLinks;
    }

    public void setProtectLinks( final boolean newV )
    {
        final boolean was = this.protectLinks;
        this.protectLinks = newV;
        this.changeSupport.firePropertyChange( PROTECT_LINKS, was,
                this.protectLinks );
    }

    public long getExpireDays()
    {
        return this.expireDays;
    }

    public void setExpireDays( final double newV )
    {
        // Boxed as a Long so that the old and new event values can be compared; from the default
        // 5, setExpireDays(5.7) stores 5 and fires nothing.
        final Number was = this.expireDays;
        // The cast truncates toward zero: 2.9 becomes 2 and -0.5 becomes 0. NaN becomes 0, and
        // values beyond the long range clamp to its limits.
        this.expireDays = (long) newV;
        this.changeSupport.firePropertyChange( EXPIRE_DAYS, was,
                Long.valueOf( this.expireDays ) );
    }

    public EmailAddress getClientEmail()
    {
        return this.clientEmail;
    }

    public void setClientEmail( final EmailAddress clientEmail )
    {
        // Stored silently; listeners are not told that the client email changed.
        this.clientEmail = clientEmail;
    }

}
