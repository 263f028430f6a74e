/*
 * Turns name strings into typed entity references and back. Every parse method takes the same
 * route: the string goes through TX.uri, and the result is passed with a class literal to
 * Entities.reference. So the only thing that differs between them is the entity type the reference
 * is bound to. printRef runs the other direction, reading the name from any reference with TX.name
 * and rendering it with TX.string. All members are static and keep no state.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.Entities;
import com.bribelio.foundation.values.TX;
import com.bribelio.studiocdn.entity.Distribution;
import com.bribelio.studiocdn.entity.ExternalSender;
import com.bribelio.studiocdn.entity.IdentityAuthority;
import com.bribelio.studiocdn.entity.InternalUser;
import com.bribelio.studiocdn.entity.Item;
import com.bribelio.studiocdn.entity.NonAuthenticatedSender;
import com.bribelio.studiocdn.entity.Parcel;
import com.bribelio.studiocdn.entity.ProxySender;
import com.bribelio.studiocdn.entity.Sender;

public class EntityConverter {

  /**
   * The class literal fixes the reference's type parameter; nothing in this method checks the name
   * against that type.
   */
  public static EntityReference<Distribution> parseDistribution(String distributionName){
    return Entities.reference(Distribution.class, TX.uri(distributionName));
  }
  public static EntityReference<ExternalSender> parseExternalSender(String externalSenderName){
    return Entities.reference(ExternalSender.class, TX.uri(externalSenderName));
  }
  public static EntityReference<NonAuthenticatedSender> parseNonAuthenticatedSender(String nonAuthenticatedSenderName){
    return Entities.reference(NonAuthenticatedSender.class, TX.uri(nonAuthenticatedSenderName));
  }
  public static EntityReference<IdentityAuthority> parseIdentityAuthority(String externalSenderName){
    return Entities.reference(IdentityAuthority.class, TX.uri(externalSenderName));
  }
  public static EntityReference<InternalUser> parseInternalUser(String internalUserName){
    return Entities.reference(InternalUser.class, TX.uri(internalUserName));
  }
  public static EntityReference<Item> parseItem(String itemName){
    return Entities.reference(Item.class, TX.uri(itemName));
  }
  public static EntityReference<Parcel> parseParcel(String parcelName){
    return Entities.reference(Parcel.class, TX.uri(parcelName));
  }
  public static EntityReference<Sender> parseSender(String senderName){
    return Entities.reference(Sender.class, TX.uri(senderName));
  }
  /**
   * Accepts a reference of any entity type, so one method serves every parse method above.
   */
  public static String printRef(EntityReference<?> eref){
    return TX.string(TX.name(eref));
  }

  /**
   * Same pattern as the other parse methods, bound to ProxySender.
   */
  public static EntityReference<ProxySender> parseProxySender(String name) {
    return Entities.reference(ProxySender.class, TX.uri(name));
  }
}
