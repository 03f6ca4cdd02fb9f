/*
 * Event carrying the identifier of an organization as a required, non-null String.
 */
package com.android.common.utils.flowbus.event

class EventChangeOrg(val orgId : String ) : EventBase()
