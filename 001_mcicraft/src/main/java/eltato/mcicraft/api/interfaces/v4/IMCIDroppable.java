/*
 * Empty interface with no methods; implementing it adds only the type itself.
 */
package eltato.mcicraft.api.interfaces.v4;

public interface IMCIDroppable {

}
