/*
 * JAXB registry whose methods build each generated property type. UtilityBinding_20120201 creates
 * every property list and entry it uses through these methods.
 */
package com.bribelio.enterprise.xch.util.jaxb.generated;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public Properties_20120201_XO createProperties_20120201_XO() {
        return new Properties_20120201_XO();
    }

    public Properties_20120201 createProperties_20120201() {
        return new Properties_20120201();
    }

    public PropertyEntry_20120201 createPropertyEntry_20120201() {
        return new PropertyEntry_20120201();
    }
}
