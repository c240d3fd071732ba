/*
 * Defines an empty public class with no fields or methods.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

public class ShopEventBean {}
