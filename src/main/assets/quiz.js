// Shared by every quiz page. On submit, counts the questions whose checked answer is the right
// one (value "1"; an unanswered question counts as wrong) and hands the percentage to the app,
// which shows it in the score field: Android.showToast("75%").
document.getElementById("quiz").addEventListener("submit", function (event) {
  event.preventDefault();
  var questions = this.querySelectorAll("fieldset").length;
  var right = this.querySelectorAll("input[value='1']:checked").length;
  Android.showToast(Math.round(100 * right / questions) + "%");
});
