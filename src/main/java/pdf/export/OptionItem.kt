/*
 * A dropdown or radio entry holding a label, a description and an integer value.
 */
package pdf.export

class OptionItem(var text:String, val description:String, val value:Int)
