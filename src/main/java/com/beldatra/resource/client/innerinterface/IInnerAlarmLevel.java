/*
 * Adds nothing to AlarmLevel; it only gives that type a name within the inner interfaces.
 */
package com.beldatra.resource.client.innerinterface;

import com.beldatra.external.resource.client.basicType.AlarmLevel;

public interface IInnerAlarmLevel extends AlarmLevel{

}
