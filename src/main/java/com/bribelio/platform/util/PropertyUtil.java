package com.bribelio.platform.util;

import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.values.TX;

import java.net.URI;
import java.util.Map;

/**
 * Utility class for reading and writing platform-standard properties.
 */
public class PropertyUtil {

    /**
     * Utility function to retrieve {@code boolean} value.
     * 
     * @param name The name of the property being sought.
     * 
     * @param props Property {@link Map} from which the value is sought.
     * 
     * @return The {@link TX#normalize(String...) normalized} value of the named property in the supplied {@link Map}, 
     * or {@code false} if there is no such entry.
     */
	public static boolean
	bool( final Named name, final Map<URI,String> props ) {
		final URI p = TX.name( name );
		// Boolean.valueOf yields true only for "true", ignoring case. Any other text, or a null
		// normalized value, yields false.
		return props.containsKey( p ) ? Boolean.valueOf( TX.normalize(props.get( p ))) : false;
	}

    /**
     * Utility function to retrieve integer value.
     * 
     * @param name The name of the property being sought.
     * 
     * @param props Property {@link Map} from which the value is sought.
     * 
     * @return The value of the named entry in the supplied {@link Map}. {@link TX#normalize(String...) Normalizes}
     * value, or {@code null} if there is no such entry. If an error is produced for performing {@link Integer#valueOf(String)} 
     * {@link String} on value, it is propagated.
     */
	public static Integer
	intgr( final Named name, final Map<URI,String> props ) {
		final String sval = str( name, props );
		// A non-numeric value makes Integer.valueOf throw NumberFormatException, and it is not
		// caught here.
		return sval == null ? null : Integer.valueOf( sval );
	}

	/**
     * Utility function to set a {@code boolean} value.
     * 
     * @param name The name of the property being set.
     *     
     * @param value New value of the property named by {@code name}.
     *      
     * @param props Property Map in which the property is being set.
     */
	public static void
	put( final Named name, final boolean value, final Map<URI,String> props ) {
		final URI p = TX.name( name );
		// false is stored as absence, so this method never writes "false" and bool still reads the
		// property back as false.
		if ( !value ) {
			props.remove( p );
		}
		else {
			props.put( p, String.valueOf(Boolean.valueOf(value)));
		}
	}

	/**
     * Utility function to set a {@code String} value.
     * 
     * @param name The name of the property being set.
     *     
     * @param value New value of the property named by {@code name}. To unset the property, pass {@code null}.
     *      
     * @param props Property Map in which the property is being set.
     */
    public static void
    put( final Named name, final String value, final Map<URI,String> props ) {
    	final URI p = TX.name( name );
    	// Removal depends on the normalized value. Any input that normalizes to null unsets the
    	// property.
    	final String nv = TX.normalize( value );
    	if ( nv == null ) {
    		props.remove( p );
    	}
    	else {
    		props.put( p, nv );
    	}
    }
    
    /**
     * Utility function to retrieve {@code String} value.
     * 
     * @param name The name of the property being sought.
     * 
     * @param props Property {@link Map} from which the value is sought.
     * 
     * @return The value of the named entry in the supplied {@link Map}. {@link TX#normalize(String...)} 
     * value, or {@code null} if there is no such entry.
     */
    public static String
    str( final Named name, final Map<URI,String> props ) {

    	final URI p = TX.name( name );
    	// A missing key and a key mapped to null both reach normalize as null.
    	final String val = ( props.containsKey( p ) ?  props.get( p ) : null );
    	return TX.normalize( val );
    }
    
    // no instances
    private
    PropertyUtil() {
        // Throwing also blocks instantiation through reflection.
        throw new AssertionError("no instance allowed");
    }

}
