/*
 * Empty class with no fields, methods or annotations, so it holds no data.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

public class ExaminationDetailBean {
}
