/*
 * Carries a payee's details as plain mutable strings, covering nickname, aliases, holder,
 * currency, country, bank account and postal address; nothing here validates or requires any
 * field.
 */
package uniffi.tern_mobile

data class PayeeInput (
    var `petname`: kotlin.String, 
    var `aliases`: kotlin.String, 
    var `holderName`: kotlin.String, 
    var `currency`: kotlin.String, 
    var `country`: kotlin.String, 
    var `accountType`: kotlin.String, 
    var `iban`: kotlin.String, 
    var `sortCode`: kotlin.String, 
    var `accountNumber`: kotlin.String, 
    var `city`: kotlin.String, 
    var `addressLine`: kotlin.String, 
    var `postCode`: kotlin.String, 
    var `origin`: kotlin.String
) {
    companion object
}
