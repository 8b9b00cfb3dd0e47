/*
 * Empty singleton object that declares no constants or other members.
 */
package soldafen.nginx.annularlight.event

object EventTagConstant
